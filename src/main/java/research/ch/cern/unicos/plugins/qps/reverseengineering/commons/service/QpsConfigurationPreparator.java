package research.ch.cern.unicos.plugins.qps.reverseengineering.commons.service;

import javax.inject.Named;

/**
 * QPS configuration preparator.
 * <p>
 * Suffixes each output spec path with the whole input file name, which is unique in its folder.
 */
@Named
public class QpsConfigurationPreparator extends AbstractConfigurationPreparator {

  @Override
  protected String getSuffix(final String filename) {
    // The test expects base specs.xml and input file A.txt to give specs_A.txt.xml.
    return "_" + filename;
  }
}
