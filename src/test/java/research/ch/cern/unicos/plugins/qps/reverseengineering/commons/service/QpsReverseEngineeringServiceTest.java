/*
 * Checks the QPS reverse-engineering service and its configuration preparator against a temporary
 * input folder holding two empty files, A.txt and B.txt. Before each test a fresh Spring context
 * is built through the launcher, with an anonymous plugin and a handler that records every
 * message. Tests can then assert both the split configurations and the exact log. Each split
 * output is expected as the base output stem plus "_", the input file name and ".xml".
 */
package research.ch.cern.unicos.plugins.qps.reverseengineering.commons.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.ApplicationContext;

import research.ch.cern.unicos.plugins.interfaces.AGenerationPlugin;
import research.ch.cern.unicos.plugins.interfaces.GenerationException;
import research.ch.cern.unicos.reverseengineering.algorithm.ReverseEngineeringLauncher;
import research.ch.cern.unicos.reverseengineering.algorithm.configuration.ReverseEngineeringConfiguration;
import research.ch.cern.unicos.utilities.specs.CouldNotSaveSpecsException;

public class QpsReverseEngineeringServiceTest {
  @Rule
  public TemporaryFolder temporaryFolder = new TemporaryFolder();

  /**
   * Holds messages in arrival order; JUnit 4 makes a new test instance per test, so each test
   * starts with this list empty.
   */
  private final List<String> messages = new ArrayList<>();
  private final AGenerationPlugin plugin = new AGenerationPlugin() {
  };
  private ApplicationContext context;
  private String input;
  private String output;

  @Before
  public void setUp() throws Exception {
    this.input = this.temporaryFolder.newFolder("in").getPath();
    this.temporaryFolder.newFile("in/A.txt");
    this.temporaryFolder.newFile("in/B.txt");
    // A path prefix, not a file: tests append ".xml", ".txt" or "/no/specs.xml" to it.
    this.output = this.temporaryFolder.newFolder("out").getPath() + "/specs";
    this.context = ReverseEngineeringLauncher.createContext(this.plugin, (message, type) -> this.messages.add(message));
  }

  private ReverseEngineeringConfiguration configuration(final String outputSpecPath) {
    ReverseEngineeringConfiguration configuration = new ReverseEngineeringConfiguration();
    configuration.setSourceCodePath(this.input);
    configuration.setOutputSpecPath(outputSpecPath);
    return configuration;
  }

  /**
   * Compares as sets, so the order of the returned configurations does not matter; with input
   * /t/in and output /t/out/specs, one expected entry is "/t/in/A.txt /t/out/specs_A.txt.xml".
   */
  private void assertSplit(final ReverseEngineeringConfiguration configuration) throws Exception {
    assertEquals(Set.of(this.input + "/A.txt " + this.output + "_A.txt.xml",
                        this.input + "/B.txt " + this.output + "_B.txt.xml"),
                 this.context.getBean(QpsConfigurationPreparator.class).getSeparateConfigurations(configuration).stream()
                             .map(split -> split.getSourceCodePath() + " " + split.getOutputSpecPath())
                             .collect(Collectors.toSet()));
  }

  @Test
  public void performSavesOneSpecsFilePerInputFile() throws Exception {
    this.context.getBean(QpsReverseEngineeringService.class).perform(configuration(this.output + ".xml"));

    List<String> expected = new ArrayList<>();
    // The expected messages follow the order File.list returns, so this holds only if the service
    // handles the files in that order.
    for (String name : new File(this.input).list()) {
      String path = this.output + "_" + name + ".xml";
      expected.addAll(List.of("Saving specs file ...", "Specs file saved to: " + path));
      // The specs must contain the file's own path, not just the folder, which shows each save
      // used its split configuration.
      assertTrue(Files.readString(Path.of(path)).contains(this.input + "/" + name));
    }
    assertEquals(expected, this.messages);
  }

  @Test
  public void separateConfigurationsCopyTheBaseAndLeaveItUnchanged() throws Exception {
    // A ".txt" base output shows that the split outputs still end in ".xml".
    ReverseEngineeringConfiguration base = configuration(this.output + ".txt");
    assertSplit(base);
    assertEquals(this.input + " " + this.output + ".txt", base.getSourceCodePath() + " " + base.getOutputSpecPath());
    // Pointing the source at one file instead of a folder must make splitting fail.
    base.setSourceCodePath(this.input + "/A.txt");
    assertThrows(GenerationException.class, () -> assertSplit(base));
  }

  @Test
  public void failedCopyFallsBackToThePluginParameters() throws Exception {
    this.plugin.setParameter("OutputSpecPath", this.output + ".xml");
    // Its output getter throws, so copying the base fails, and the expected outputs can come only
    // from the OutputSpecPath parameter set above.
    ReverseEngineeringConfiguration broken = new ReverseEngineeringConfiguration() {
      @Override
      public String getOutputSpecPath() {
        throw new IllegalStateException();
      }
    };
    broken.setSourceCodePath(this.input);
    assertSplit(broken);
  }

  @Test(expected = CouldNotSaveSpecsException.class)
  public void failedSaveStopsTheRun() throws Exception {
    try {
      // The folder specs/no does not exist, so the first save fails; the finally block checks that
      // no second file was started and nothing was reported saved.
      this.context.getBean(QpsReverseEngineeringService.class).perform(configuration(this.output + "/no/specs.xml"));
    } finally {
      assertEquals(List.of("Saving specs file ..."), this.messages);
    }
  }
}
