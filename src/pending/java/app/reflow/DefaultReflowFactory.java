/*
 * Supplies the default processor factory, which builds each processor around an adapter that wraps
 * the caller's logger.
 */
package app.reflow;

import common.ReflowProcessor;

/**
 * 默认 Reflow 工厂
 * 
 * <p>创建 {@link ReflowProcessorImpl}</p>
 */
public class DefaultReflowFactory extends ReflowFactory {

    @Override
    public ReflowProcessor createProcessor(ReflowLogger logger) {
        return new ReflowProcessorImpl(new LoggerAdapter(logger));
    }
    
}
