/*
 * Abstract FragmentBase subclass that adds ConfigurableItem; both constructors only run the
 * superclass's no-argument constructor.
 */
package base;

import holder.BindingHolder;

import base.ConfigurableItem;
import base.FragmentBase;

public abstract class BaseComponent extends FragmentBase implements ConfigurableItem {
    public BaseComponent(BindingHolder bindingHolder) { }

    public BaseComponent() { }
}
