package tsp.v4p;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the stand-in server with V4P loaded from plugin.yml, types players' lines and reads what it prints. */
public class VoteTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String server(String... lines) throws Exception {
		File log = folder.newFile();
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server", folder.getRoot().getPath())
				.redirectErrorStream(true).redirectOutput(log).start();
		try (Writer in = new OutputStreamWriter(server.getOutputStream())) {
			in.write(String.join("\n", lines) + "\n");
		}
		server.waitFor();
		return new String(Files.readAllBytes(log.toPath()));
	}

	@Test
	public void start() throws Exception {
		String out = server("A /votekick", "A /vote yes");
		assertTrue(out.contains("[A] Usage: /votekick <player>"));
		assertTrue(out.contains("[A] No Vote currently running!"));
	}
}
