// Stand-in for the data binding runtime's DataBindingComponent (not served), under the name the
// bindings use.
package e.l;

public interface d_2 {
}
