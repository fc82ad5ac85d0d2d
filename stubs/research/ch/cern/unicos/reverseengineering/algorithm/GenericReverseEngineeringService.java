// Stands in for the host framework's reverse engineering algorithm: its specs name the source file.
package research.ch.cern.unicos.reverseengineering.algorithm;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.inject.Named;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.ReverseEngineeringConfiguration;
import research.ch.cern.unicos.utilities.IInstancesFacade;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

@Named
public class GenericReverseEngineeringService {

  public IInstancesFacade createReversedSpecs(final ReverseEngineeringConfiguration configuration,
                                              final AGenerationPlugin plugin) {
    String specsPath = configuration.getOutputSpecPath();
    String source = configuration.getSourceCodePath().replace("&", "&amp;").replace("<", "&lt;");
    return new IInstancesFacade() {
      @Override
      public void saveInstances() throws CouldNotSaveSpecsException {
        try {
          Files.writeString(Paths.get(specsPath), "<specs><source>" + source + "</source></specs>\n");
        } catch (IOException e) {
          throw new CouldNotSaveSpecsException(e);
        }
      }

      @Override
      public String getSpecsPath() {
        return specsPath;
      }
    };
  }
}
