package anywheresoftware.b4a;

/**
 * Stand-in for B4A's B4AClass (B4A runtime, not served): the base of B4A classes; a class's BA is made
 * by its initialize sub.
 */
public interface B4AClass {

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
