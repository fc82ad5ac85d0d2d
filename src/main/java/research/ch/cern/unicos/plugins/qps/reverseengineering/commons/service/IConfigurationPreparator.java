/*
 * Turns one configuration into a list of configurations that are processed one by one.
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.commons.service;

import java.util.List;

import research.ch.cern.unicos.plugins.interfaces.GenerationException;

public interface IConfigurationPreparator<T> {

  List<T> getSeparateConfigurations(T configuration) throws GenerationException;
}
