package holder;

/**
 * What a BaseComponent can be made with.
 */
public class BindingHolder {
}
