// Stands in for the host framework's class of the same name.
package research.ch.cern.unicos.userreport;

public class UserReportGenerator {
  public enum type { PROGRAM }
}
