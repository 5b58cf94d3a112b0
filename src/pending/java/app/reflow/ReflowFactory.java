/*
 * Holds a replaceable static factory, initially the default one, through which callers create
 * processors for a given logger.
 */
package app.reflow;

import common.ReflowProcessor;

/**
 * ReflowProcessor 工厂
 */
public abstract class ReflowFactory {

    public static ReflowFactory instance = new DefaultReflowFactory();

    public static ReflowFactory getInstance() {
        return instance;
    }

    public abstract ReflowProcessor createProcessor(ReflowLogger logger);
}
