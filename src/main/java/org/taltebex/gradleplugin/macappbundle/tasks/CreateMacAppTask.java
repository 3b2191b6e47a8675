/*
 * Task that, when run, looks up the project's MacAppBundlePluginExtension and prints its output
 * name; the plugin registers it as both createApp and createDmg.
 */
package org.taltebex.gradleplugin.macappbundle.tasks;

import org.taltebex.gradleplugin.macappbundle.MacAppBundlePlugin;
import org.taltebex.gradleplugin.macappbundle.MacAppBundlePluginExtension;
import org.gradle.api.DefaultTask;
import org.gradle.api.tasks.TaskAction;

public class CreateMacAppTask extends DefaultTask {

	public CreateMacAppTask() {
		setGroup(MacAppBundlePlugin.MACAPPBUNDLE);
		setDescription("Creates the mac .app");
	}

	@TaskAction
	public void taskAction() {
		System.out.println("This is the task action");
		// Tasks run after afterEvaluate, so an unset outputName already holds the project name
		// here.
		MacAppBundlePluginExtension macAppBundlePluginExtension = getProject().getExtensions().findByType(MacAppBundlePluginExtension.class);
		System.out.println("Output name: " + macAppBundlePluginExtension.getOutputName());
	}

}
