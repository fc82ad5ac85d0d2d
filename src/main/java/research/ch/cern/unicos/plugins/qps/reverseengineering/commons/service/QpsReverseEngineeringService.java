package research.ch.cern.unicos.plugins.qps.reverseengineering.commons.service;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import research.ch.cern.unicos.core.extended.utils.IAppEventHandler;
import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.reverseengineering.algorithm.GenericReverseEngineeringService;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.ReverseEngineeringConfiguration;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

/**
 * QPS reverse engineering service.
 * <p>
 *
 */
@Named
public class QpsReverseEngineeringService {
  @Inject
  private GenericReverseEngineeringService genericReverseEngineeringService;

  @Inject
  private AGenerationPlugin plugin;

  @Inject
  private IAppEventHandler eventHandler;

  @Inject
  private IConfigurationPreparator<ReverseEngineeringConfiguration> configurationPreparator;

  /**
   * Executes the reverse engineering use case for a QPS Configuration.
   * <p>
   *
   * @param configuration the configuration
   * @throws Exception if a problem occurs
   */
  public void perform(final ReverseEngineeringConfiguration configuration) throws Exception {
    // One configuration per file in the source directory, each with its own output spec path.
    List<ReverseEngineeringConfiguration> separateConfigurations =
                                                                 configurationPreparator.getSeparateConfigurations(configuration);

    // Runs are sequential; an exception on one file stops the rest, and specs saved for earlier
    // files stay on disk.
    for (ReverseEngineeringConfiguration config : separateConfigurations) {
      saveSpecs(genericReverseEngineeringService.createReversedSpecs(config, plugin));
    }
  }

  /**
   * Saves the spec into the provided spec path.
   * <p>
   *
   * @param reversedSpec  {@link IInstancesFacade}
   * @throws CouldNotSaveSpecsException if an exception occurs during saving
   */
  private void saveSpecs(final IInstancesFacade reversedSpec) throws CouldNotSaveSpecsException {
    // The info messages bracket the save, so the second one is reported only when saving
    // succeeded.
    this.eventHandler.handleInfo("Saving specs file ...",
                                 UserReportGenerator.type.PROGRAM);

    reversedSpec.saveInstances();

    // Reports the path actually written, which is the per-file output path set by the preparator.
    this.eventHandler.handleInfo("Specs file saved to: " +
                                 reversedSpec.getSpecsPath(),
                                 UserReportGenerator.type.PROGRAM);

  }
}
