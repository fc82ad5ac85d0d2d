// Stands in for the host framework's class of the same name.
package research.ch.cern.unicos.core.extended.utils;

import research.ch.cern.unicos.userreport.UserReportGenerator;

public interface IAppEventHandler {
  void handleInfo(String message, UserReportGenerator.type type);
}
