/*
 * A data binding id table holding only the _all entry.
 */
package com.torletor.media.nvdos.status;

public class BR {
  public static final int _all = 0;
}
