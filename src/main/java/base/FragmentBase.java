package base;

/**
 * The base of BaseComponent.
 */
public abstract class FragmentBase {
}
