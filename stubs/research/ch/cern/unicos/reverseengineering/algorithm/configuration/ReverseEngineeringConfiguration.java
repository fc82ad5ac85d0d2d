// Stands in for the host framework's class of the same name.
package research.ch.cern.unicos.reverseengineering.algorithm.configuration;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;

public class ReverseEngineeringConfiguration {
  private String sourceCodePath;
  private String outputSpecPath;

  public void loadPluginParameters(final AGenerationPlugin plugin) {
    this.sourceCodePath = plugin.getParameter("SourceCodePath");
    this.outputSpecPath = plugin.getParameter("OutputSpecPath");
  }

  public String getSourceCodePath() {
    return this.sourceCodePath;
  }

  public void setSourceCodePath(final String sourceCodePath) {
    this.sourceCodePath = sourceCodePath;
  }

  public String getOutputSpecPath() {
    return this.outputSpecPath;
  }

  public void setOutputSpecPath(final String outputSpecPath) {
    this.outputSpecPath = outputSpecPath;
  }
}
