package de.talmedex.InfoScoreboard;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;

class MainTest {

	static ByteArrayOutputStream out = new ByteArrayOutputStream();
	static Path config = Path.of("plugins/InfoScoreboard/config.yml");

	@BeforeAll
	static void enable() throws Exception {
		Files.createDirectories(config.getParent());
		Files.writeString(config, "TalmeDex:\n  InfoBoard:\n    Line5: '&7Mein Server'\n");
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.load();
	}

	static String console(String... lines) throws Exception {
		// Cleared first so the result holds only the output of these lines.
		out.reset();
		for (String line : lines) Bukkit.run(line);
		return out.toString("UTF-8");
	}

	@Test
	void enableKeepsSetValuesAndAddsDefaults() throws Exception {
		assertTrue(Files.readString(config).matches("(?s).*Line5: '&7Mein Server'.*Line0: '&3'.*"));
	}

	@Test
	void joinShowsBoard() throws Exception {
		assertEquals("§6§lInfo\n§7Hallo\n§eAlice\n§1\n§7Mein Server\n§aTalmeDex\n§2\n§7Viel Spass!\n§8-----\n§3\n", console("join Alice", "board Alice"));
	}

	@Test
	void boardsAreRebuiltEvery100Ticks() throws Exception {
		// The nickname is set after the join, so Robert can reach the board only through a rebuild
		// during the ticks below.
		console("join Bob", "nick Bob Robert");
		for (int tick = 0; tick < 100; tick++) Bukkit.tick();
		assertTrue(console("board Bob").contains("§eRobert\n"));
	}

	@Test
	void reloadCommand() throws Exception {
		console("join Carl", "nick Carl Karl");
		assertTrue(console("as Carl infoboardreload").contains("TalmeDex.InfoScoreboard.ReloadBoard"));
		assertTrue(console("op Carl", "as Carl infoboardreload x").endsWith("/infoboardreload\n"));
		assertTrue(console("as Carl infoboardreload", "board Carl").matches("(?s)\\[Carl].*neugeladen!\n.*§eKarl\n.*"));
		assertTrue(console("infoboardreload").contains("Die Konsole kann"));
	}
}
