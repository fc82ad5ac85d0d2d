// Stands in for the host framework's class of the same name.
package research.ch.cern.unicos.utilities;

import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

public interface IInstancesFacade {
  void saveInstances() throws CouldNotSaveSpecsException;

  String getSpecsPath();
}
