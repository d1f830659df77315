package com.allenex.metameta.metamodel;

/**
 * Listener notified when the current language changes
 */
public interface ILanguageChangedListener {

    /**
     * Notifies that current language has changed
     *
     * @param language the new current language
     */
    void changed(Languages language);
}
