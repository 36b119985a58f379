/*
 * Wraps a single EffectProcessor reference, set once at construction.
 */
package app.equalizer2;

import effects.EffectProcessor;

public final class EffectHolder {
    public final EffectProcessor processor;

    public EffectHolder(EffectProcessor processor) {
        this.processor = processor;
    }
}
