/*
 * Holds mutable long counters, all starting at zero, that callers read and update directly through
 * public fields.
 */
package com.allenex.metameta.utils;

public class Values
{
    public long all = 0l;
    public long system = 0l;
    public long pack = 0l;
    public long subsystem = 0l;
    public long classes = 0l;
    public long methods = 0l;
    public long attributes = 0l;
    public long files = 0l;
    public long maxSize = 0l;
    public long sumSize = 0l;
    public long onEmpty = 0l;
    public long cached = 0l;
}
