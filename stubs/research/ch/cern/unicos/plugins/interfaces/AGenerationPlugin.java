// Stands in for the host framework's class of the same name.
package research.ch.cern.unicos.plugins.interfaces;

import java.util.HashMap;
import java.util.Map;

public abstract class AGenerationPlugin {
  private final Map<String, String> parameters = new HashMap<>();

  public String getParameter(final String name) {
    return this.parameters.get(name);
  }

  public void setParameter(final String name, final String value) {
    this.parameters.put(name, value);
  }
}
