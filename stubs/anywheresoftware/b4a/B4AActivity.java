package anywheresoftware.b4a;

/**
 * Stand-in for B4A's B4AActivity (B4A runtime, not served): what an activity module offers the runtime.
 */
public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
