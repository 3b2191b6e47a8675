/*
 * Registers the plugin by applying the Java plugin, creating the macappbundle extension,
 * defaulting its output name after evaluation, and adding two tasks chained behind build.
 */
package org.taltebex.gradleplugin.macappbundle;

import org.taltebex.gradleplugin.macappbundle.tasks.CreateMacAppTask;
import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.Task;
import org.gradle.api.plugins.JavaPlugin;

public class MacAppBundlePlugin implements Plugin<Project> {

	/**
	 * Used both as the extension name and as the task group set in CreateMacAppTask.
	 */
	public static final String MACAPPBUNDLE = "macappbundle";

	@Override
	public void apply(Project project) {
		// We rely on the java plugin being present
		project.getPlugins().apply(JavaPlugin.class);

		// add extension
		MacAppBundlePluginExtension macAppBundlePluginExtension = project.getExtensions().create(MACAPPBUNDLE, MacAppBundlePluginExtension.class);

		// fill extension with defaults
		project.afterEvaluate(_project -> macAppBundlePluginExtension.configureDefaults(project));

		Task createAppTask = project.getTasks().create("createApp", CreateMacAppTask.class);
		createAppTask.dependsOn("build");
		// Because createDmg depends on createApp, running it runs build, then createApp, then
		// itself.
		Task createDmgTask = project.getTasks().create("createDmg", CreateMacAppTask.class);
		createDmgTask.dependsOn("createApp");
	}
}
