/*
 * Declares callbacks for a progress display that either has a settable maximum or runs
 * indeterminate.
 */
package com.allenex.metameta.utils;

public interface ProgressObserver
{
    void setIndeterminate();

    void setMaxValue(int maxValue);

    void increment();

}
