/*
 * Declares a progress counter whose createChild returns another counter of the same type, sized by
 * its own task count.
 */
package com.allenex.metameta.utils;

// hierarchical progress increment
public interface IProgressIncrement
{
    void setTaskName(String name);

    void beginTask(String name, int numberOfTasks);

    IProgressIncrement createChild(int numberOfTasks);

    void increment();

    void increment(int i);

    Object getObject();

    void done();

    int numberOfSteps();

}
