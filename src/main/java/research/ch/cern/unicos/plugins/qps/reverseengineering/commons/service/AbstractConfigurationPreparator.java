/*
 * Splits one reverse-engineering configuration into one configuration per entry of its source
 * directory. getSeparateConfigurations lists the directory, and for each entry
 * createFileConfiguration copies the base configuration's bean properties into a fresh object. It
 * then points that copy's source path at the entry and derives its output spec path from a suffix
 * supplied by the subclass. The injected plugin is used only when the property copy fails.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.commons.service;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.io.FilenameUtils;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.ReverseEngineeringConfiguration;

/**
 * Abstract configuration preparator.
 * <p>
 *
 */
public abstract class AbstractConfigurationPreparator implements
                                                     IConfigurationPreparator<ReverseEngineeringConfiguration> {

  @Inject
  private AGenerationPlugin plugin;

  /**
   * Returns the text inserted between the base output name and ".xml"; entries given the same
   * suffix end up with the same output spec path.
   */
  protected abstract String getSuffix(final String filename);

  @Override
  public List<ReverseEngineeringConfiguration>
         getSeparateConfigurations(final ReverseEngineeringConfiguration configuration) throws GenerationException {
    String inputPath = configuration.getSourceCodePath();
    List<ReverseEngineeringConfiguration> newConfigurations = new ArrayList<>();

    // Entry order is not guaranteed and subdirectories are included too.
    String[] filenames = new File(inputPath).list();
    // File.list returns null when the path is not a directory or cannot be read, while an empty
    // directory yields an empty list and so no configurations.
    if (filenames == null) {
      throw new GenerationException("Source code path is not a readable directory: " + inputPath);
    }
    for (String filename : filenames) {
      newConfigurations.add(createFileConfiguration(configuration, filename, inputPath));
    }
    return newConfigurations;
  }

  private ReverseEngineeringConfiguration createFileConfiguration(final ReverseEngineeringConfiguration configuration,
                                                                  final String filename,
                                                                  final String dirPath) throws GenerationException {
    ReverseEngineeringConfiguration newConfiguration = cloneBaseConfiguration(configuration);

    // The entry path is joined to the directory, so the copied source path changes from the
    // directory to that single entry.
    newConfiguration.setSourceCodePath(new File(dirPath, filename).getPath());
    // The output path always comes from the base's value, which the clone copied, e.g.
    // "out/specs.xml" with suffix "_A" gives "out/specs_A.xml".
    String outputFileWithoutExtension = FilenameUtils.removeExtension(newConfiguration.getOutputSpecPath());
    newConfiguration.setOutputSpecPath(outputFileWithoutExtension + this.getSuffix(filename) + ".xml");
    return newConfiguration;
  }

  private ReverseEngineeringConfiguration cloneBaseConfiguration(final ReverseEngineeringConfiguration configuration)
                                                                                                                 throws GenerationException {

    ReverseEngineeringConfiguration newConfiguration = new ReverseEngineeringConfiguration();
    try {
      // Destination comes first: readable properties of the base are written onto the empty new
      // instance.
      BeanUtils.copyProperties(newConfiguration, configuration);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // fall back to the plugin's parameters when the copy fails
      newConfiguration.loadPluginParameters(this.plugin);
    }
    return newConfiguration;
  }

}
