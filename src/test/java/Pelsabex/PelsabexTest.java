package Pelsabex;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PelsabexTest {
	@TempDir
	Path root;
	StandInServer server;
	Path config;

	@BeforeEach
	void enable() throws Exception {
		server = new StandInServer(root.toFile());
		config = root.resolve("plugins/Pelsabex/config.yml");
		server.type("join admin 10 SURVIVAL pelsabex.use pelsabex.admin");
		server.type("join carl 5 SURVIVAL");
	}

	/**
	 * Takes the newest message, so a command that sends nothing makes get(-1) throw.
	 */
	String told(String line) {
		var told = server.type(line).told;
		return told.get(told.size() - 1);
	}

	void answers(String key, String line) {
		assertEquals(Pelsabex_2.msgs.get(key), told(line));
	}

	@Test
	void enableWritesFilesAndKeepsAnEditedConfig() throws Exception {
		assertEquals("§aLevels sold", Pelsabex_2.msgs.get("succ_sell"));
		assertTrue(Files.exists(config));
		Files.writeString(config, "cost_one_lvl: 4");
		new StandInServer(root.toFile());
		assertEquals(4, Pelsabex_2.cost);
	}

	@Test
	void sellPaysWholeLevelsAndEachRefusalAnswers() {
		server.type("join bob 5 CREATIVE pelsabex.use");
		// Admin starts at level 10, so 3.9 sells 3 whole levels at 10 each for a balance of 30.
		// That leaves level 7, which is why selling 8 is refused.
		answers("succ_sell", "admin xpsell 3.9");
		answers("err_args", "admin xpsell");
		answers("err_args", "admin xpsell 1,5");
		answers("min_lvl", "admin xpsell 0.5");
		answers("unenougth_lvl", "admin xpsell 8");
		answers("err_gm", "bob xpsell 1");
		answers("no_perm", "carl xpsell 1");
		assertEquals(30, server.balances.get("admin"));
		assertEquals(5, server.type("admin pelsabex 2").getLevel());
	}

	@Test
	void setcostAppliesAtOnceAndIsSaved() throws Exception {
		answers("succ_setcost", "admin xpsell setcost 25");
		answers("err_setcost", "admin xpsell setcost 2a");
		answers("err_setcost", "admin xpsell setcost");
		told("admin xpsell 1");
		assertEquals(25, server.balances.get("admin"));
		assertEquals("lang: en\ncost_one_lvl: 25.0\n", Files.readString(config));
	}

	@Test
	void reloadRereadsAndWritesBackDeletedFiles() throws Exception {
		Path messages = config.resolveSibling("msgs.yml");
		Files.writeString(messages, Files.readString(messages).replace("Reloaded", "Edited"));
		told("admin xpsell reload");
		Files.delete(messages);
		Files.writeString(config, "cost_one_lvl: 4");
		assertEquals("§aReloaded", told("admin xpsell reload"));
		told("admin xpsell 1");
		Files.delete(config);
		told("admin xpsell reload");
		told("admin xpsell 1");
		// The first sale at cost 4, plus a second at the default cost of 10 after config.yml was
		// deleted, gives 14.
		assertEquals(14, server.balances.get("admin"));
		assertTrue(Files.exists(config));
		answers("no_perm", "carl xpsell reload");
	}
}
