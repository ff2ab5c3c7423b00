/*
 * Default TextAbility whose apply does nothing; subclasses reach it through super.apply.
 */
package com.soldedor.gzk.view.text;

public class TextAbilityAdapter implements TextAbility {

    @Override
    public void apply() {
    }

}
