// Stand-in for the B4J runtime's B4AClass (jCore), which no registry serves here.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
