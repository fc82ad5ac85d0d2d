// Stands in for the host framework's class of the same name.
package research.ch.cern.unicos.utilities.specs;

public class CouldNotSaveSpecsException extends Exception {
  public CouldNotSaveSpecsException(final Throwable cause) {
    super(cause);
  }
}
