/*
 * Checks the macappbundle plugin on a project named demo, built fresh for each test. The plugin is
 * applied by id, and the project is evaluated just before task actions run, so values filled in
 * after evaluation are in place. Task output is compared as captured console text, and task wiring
 * is checked through direct dependency sets.
 */
package org.taltebex.gradleplugin.macappbundle;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.Test;

public class MacAppBundlePluginTest {

	private final Project project = ProjectBuilder.builder().withName("demo").build();

	public MacAppBundlePluginTest() {
		project.getPluginManager().apply("org.taltebex.macappbundle");
	}

	/**
	 * Runs only this task's own actions, not its dependencies, and returns what they printed to
	 * System.out.
	 */
	private String run(Task task) {
		((ProjectInternal) project).evaluate();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			task.getActions().forEach(action -> action.execute(task));
		} finally {
			// Restores the console even when an action throws, so later tests still print
			// normally.
			System.setOut(console);
		}
		return out.toString();
	}

	private Object dependencies(Task task) {
		return task.getTaskDependencies().getDependencies(task);
	}

	@Test
	public void createDmgRunsAfterCreateAppAndBuildAndPrintsProjectName() {
		Task createApp = project.getTasks().getByName("createApp");
		Task createDmg = project.getTasks().getByName("createDmg");
		String printed = run(createDmg);
		assertEquals("macappbundle", createDmg.getGroup());
		// Only direct dependencies are compared, so build appears only in createApp's set.
		assertEquals(Collections.singleton(createApp), dependencies(createDmg));
		assertEquals(Collections.singleton(project.getTasks().getByName("build")), dependencies(createApp));
		assertEquals(String.format("This is the task action%nOutput name: demo%n"), printed);
	}

	@Test
	public void createAppPrintsOutputNameSetInExtension() {
		// Set before run evaluates the project, and the asserted output shows this value wins over
		// the default.
		project.getExtensions().getByType(MacAppBundlePluginExtension.class).setOutputName("Hello");
		String printed = run(project.getTasks().getByName("createApp"));
		assertEquals(String.format("This is the task action%nOutput name: Hello%n"), printed);
	}
}
