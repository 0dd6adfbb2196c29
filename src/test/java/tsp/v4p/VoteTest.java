/*
 * Runs the plug-in end to end: each test starts org.bukkit.Server in a child JVM, types scripted
 * lines into its input and searches the combined log. A line is a player name followed by a
 * command or a click, or a directive such as "wait 30" or "op T". Runs in one test share its
 * temporary folder, so a config left by one run is read by the next.
 */
package tsp.v4p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the stand-in server with V4P loaded from plugin.yml, types players' lines and reads what it prints. */
public class VoteTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String server(String... lines) throws Exception {
		File log = folder.newFile();
		// The child uses this JVM and classpath, so it finds plugin.yml and the plug-in.
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Server", folder.getRoot().getPath())
				.redirectErrorStream(true).redirectOutput(log).start();
		// Closing the writer ends the child's input, which ends its read loop so that waitFor
		// returns.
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

	@Test
	public void votekickPassesOrFails() throws Exception {
		// Each "wait 30" lets 600 ticks pass so the timed vote ends; T counts as no in both
		// rounds.
		String out = server("T /vote", "A /votekick T", "B /vote yes", "wait 30",
				"T /vote", "A /votekick T", "B /vote no", "wait 30");
		assertTrue(out.contains("The votekick of T passed: 2 yes, 1 no."));
		assertTrue(out.contains("CONSOLE issued server command: say T was vote-kicked, the vote of A"));
		assertTrue(out.contains("T was kicked: You were vote-kicked. A started the vote."));
		assertTrue(out.contains("The votekick of T failed: 1 yes, 2 no."));
		// Only one kick line appears, so the failed vote kicked no one.
		assertEquals(out.indexOf(" was kicked"), out.lastIndexOf(" was kicked"));
	}

	@Test
	public void votekickMistakes() throws Exception {
		// "op T" gives T every permission here, which trips the bypass check.
		String out = server("op T", "T /vote", "B /vote", "A /votekick Nobody", "A /votekick T", "A /votekick B", "A /votekick B");
		assertTrue(out.contains("[A] Player not online!"));
		assertTrue(out.contains("[A] Player has bypass permission!"));
		assertTrue(out.contains("[A] There is already a Voting being decided on!"));
	}

	@Test
	public void votebanPasses() throws Exception {
		String out = server("T /vote", "A /voteban T", "B /vote yes", "wait 30");
		assertTrue(out.contains("The voteban of T passed: 2 yes, 1 no."));
		assertTrue(out.contains("[IP ban] 127.0.0.1: "));
		assertTrue(out.contains("T was kicked: You were vote-banned. A started the vote."));
	}

	@Test
	public void votesCountAndMistakes() throws Exception {
		// The tally counts A, B and D as yes and C and T as no.
		String out = server("T /vote", "A /votekick T", "B /vote", "B /vote maybe", "B /vote yes", "B /vote no",
				"C /vote no", "D /vote yes", "wait 30");
		assertTrue(out.contains("[B] Usage: /vote <yes|no>"));
		assertTrue(out.contains("[B] Vote yes or no: /vote <yes|no>"));
		assertTrue(out.contains("[B] You have already voted!"));
		assertTrue(out.contains("The votekick of T passed: 3 yes, 2 no."));
	}

	@Test
	public void votingMenu() throws Exception {
		// The empty first run writes the default config, which is edited before the second run.
		server();
		Path config = folder.getRoot().toPath().resolve("plugins/V4P/config.yml");
		Files.write(config, new String(Files.readAllBytes(config)).replace("gui-vote: false", "gui-vote: true").getBytes());
		// Slots 0 and 8 hold Yes and Close, as the asserted menu shows.
		String out = server("T /vote", "A /votekick T", "B /vote menu", "B click 10", "B click 0", "B click 8", "wait 30");
		assertTrue(out.contains("B opens Voting Menu\n  slot 0: 1 WOOL:5 \"Yes\" [Vote yes]\n  slot 1: 1 WOOL:14 \"No\" [Vote no]\n  slot 8: 1 BARRIER:0 \"Close\" []"));
		assertTrue(out.contains("[B] You voted yes."));
		assertTrue(out.contains("B closes the inventory"));
		assertTrue(out.contains("The votekick of T passed: 2 yes, 1 no."));
	}
}
