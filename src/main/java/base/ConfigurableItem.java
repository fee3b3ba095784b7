package base;

/**
 * Marks a BaseComponent.
 */
public interface ConfigurableItem {
}
