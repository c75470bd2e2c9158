/*
 * An empty public class with only a no-argument constructor; it holds no state.
 */
package com.torletor.media.nvdos.status;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
