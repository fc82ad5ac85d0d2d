// Stands in for the host framework's class of the same name.
package research.ch.cern.unicos.plugins.interfaces;

public class GenerationException extends Exception {
  public GenerationException(final String message) {
    super(message);
  }
}
