/*
 * Stand-in for the data-binding runtime's DataBindingComponent (the real runtime ships with the
 * Android Gradle plugin and is not served). It carries no adapters: the app's layouts use none.
 */
package android.databinding;

public interface DataBindingComponent {
}
