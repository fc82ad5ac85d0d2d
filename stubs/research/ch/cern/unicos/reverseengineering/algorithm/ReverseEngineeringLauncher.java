// Does the host framework's part: wires the plug-in's beans and runs the service.
package research.ch.cern.unicos.reverseengineering.algorithm;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.qps.reverseengineering.commons.service.QpsReverseEngineeringService;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.ReverseEngineeringConfiguration;

public final class ReverseEngineeringLauncher {

  public static AnnotationConfigApplicationContext createContext(final AGenerationPlugin plugin,
                                                                 final IAppEventHandler eventHandler) {
    AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
    context.getBeanFactory().registerSingleton("plugin", plugin);
    context.getBeanFactory().registerSingleton("eventHandler", eventHandler);
    context.scan("research.ch.cern.unicos");
    context.refresh();
    return context;
  }

  public static void main(final String[] args) throws Exception {
    AGenerationPlugin plugin = new AGenerationPlugin() {
    };
    plugin.setParameter("SourceCodePath", args[0]);
    plugin.setParameter("OutputSpecPath", args[1]);
    ReverseEngineeringConfiguration configuration = new ReverseEngineeringConfiguration();
    configuration.loadPluginParameters(plugin);
    createContext(plugin, (message, type) -> System.out.println(type + ": " + message))
        .getBean(QpsReverseEngineeringService.class).perform(configuration);
  }
}
