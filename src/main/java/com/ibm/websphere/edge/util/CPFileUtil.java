package com.ibm.websphere.edge.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.util.regex.Pattern;

/**
 * This class performs operations on the Caching Proxy configuration file
 */

public final class CPFileUtil {

    /**
     * Matches a line starting with "Port" plus one whitespace character, in any case, e.g. "port
     * 80".
     */
    private static final Pattern PORT_PATTERN = Pattern.compile("^(Port)\\s(.*)", Pattern.CASE_INSENSITIVE);

    /**
     * Matches a comment line such as "# START NEW MAPPING RULES SECTION *"; inside the brackets
     * '|' is a literal character, not an alternative.
     */
    private static final Pattern MAP_PATTERN = Pattern.compile("^[#][\\s|\\*].*START\\sNEW\\sMAPPING\\sRULES\\sSECTION[\\s|\\*].*", Pattern.CASE_INSENSITIVE);

    // The Caching Proxy config file ibmproxy.conf
    private static File CONFIG_FILE = new File(CPEnvironmentHelper.getRootDirectory() + File.separatorChar + "etc"
                    + File.separatorChar + CPEnvironmentHelper.getLocaleString() + File.separatorChar + "ibmproxy.conf");

    // Backup of the ibmproxy.conf, deleted when the JVM exits
    private static File BACKUP_CONFIG_FILE = new File(CPEnvironmentHelper.getTmpDirectory() + File.separatorChar + "ibmproxy.conf.bak");
    static {
        // The backup lives only for this JVM, so a restore after exit has nothing to copy from.
        BACKUP_CONFIG_FILE.deleteOnExit();
    }

    private static boolean isBackedUp = false;

    private static boolean isPortDefined = false;

    private static boolean isMapDelDefined = false;

    /**
     * Backup the default ibmproxy.conf to a temporary file which will be deleted
     * upon exiting the JVM
     * 
     * @return boolean success/failure
     */
    private static boolean backupConfigFile() {
        // isBackedUp is never set to true here, so every call copies the file again.
        if (isBackedUp) {
            return true;
        }

        if (!CONFIG_FILE.exists()) {
            return false;
        }

        try {
            // The backup must hold the full original, because addConfigChanges rereads it as its
            // input after truncating CONFIG_FILE.
            FileChannel inChannel = new FileInputStream(CONFIG_FILE.getAbsolutePath()).getChannel();
            FileChannel outChannel = new FileOutputStream(BACKUP_CONFIG_FILE.getAbsolutePath()).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());

            inChannel.close();
            outChannel.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /*
     * In case of failure a backup of the original config file is restored
     */
    private static boolean restoreConfigFile() {
        if (!BACKUP_CONFIG_FILE.exists()) {
            return false;
        }

        try {
            FileChannel inChannel = new FileInputStream(BACKUP_CONFIG_FILE.getAbsolutePath()).getChannel();
            FileChannel outChannel = new FileOutputStream(CONFIG_FILE.getAbsolutePath()).getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);

            inChannel.close();
            outChannel.close();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static boolean updateConfig(String portValue, String mapRules) {

        // Check if the config file exists and look for the two values to be changed
        if (!checkConfigFile()) {
            // Stops before any backup is taken when the file cannot be read.
            return false;
        }

        // Create a backup copy of the current config file
        if (!backupConfigFile()) {
            // The file is not changed when no backup exists, since the rewrite reads from the
            // backup.
            return false;
        }

        // Add the values
        if (!addConfigChanges(portValue, mapRules)) {
            // add changes failed for some reason so restore the original config file
            restoreConfigFile();
            return false;
        }

        // successful so return
        return true;
    }

    /*
     * We check for two possible lines that may be present in the config file and set a
     * boolean flag if present
     */
    private static boolean checkConfigFile() {
        // The flags are only ever set to true here, so a match from an earlier call stays set for
        // later calls.
        boolean result = true;
        BufferedReader fc = null;

        try {
            fc = new BufferedReader(new InputStreamReader(new FileInputStream(CONFIG_FILE)));
            String line;
            while ((line = fc.readLine()) != null) {
                if (PORT_PATTERN.matcher(line).matches())
                    isPortDefined = true;
                if (MAP_PATTERN.matcher(line).matches())
                    isMapDelDefined = true;
            }
            fc.close();
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    /*
     * Depending on the values defined in checkConfigFile and the parameters passed to this
     * routine the config file will be updated with new values for either the default listen
     * port and/or the previously specified mapping delegation rules
     */
    private static boolean addConfigChanges(String portValue, String mapRules) {
        try {
            // Opening the FileWriter truncates CONFIG_FILE at once; from here on the backup is the
            // only copy.
            PrintWriter fw = new PrintWriter(new FileWriter(CONFIG_FILE), true);

            boolean insertDel = false;

            BufferedReader bc = new BufferedReader(new InputStreamReader(new FileInputStream(BACKUP_CONFIG_FILE)));
            String line;
            while ((line = bc.readLine()) != null) {
                // Every line that matches is replaced, so two Port lines both become "Port " +
                // portValue.
                if (isPortDefined && PORT_PATTERN.matcher(line).matches()) {
                    fw.println("Port " + portValue);
                    continue;
                }

                if (isMapDelDefined) {
                    // The rules go after the marker: a blank line, the rules, then the line that
                    // follows the marker.
                    if (insertDel) {
                        fw.println();
                        fw.println(mapRules);
                        // Clearing the flag means the rules are added once, even if the marker
                        // appears again.
                        isMapDelDefined = false;
                    } else if (MAP_PATTERN.matcher(line).matches()) {
                        insertDel = true;
                        fw.println(line);
                        continue;
                    }
                }
                fw.println(line);
            }
            // A marker on the last line has no line after it, so its rules are added here.
            if (isMapDelDefined && insertDel) {
                fw.println();
                fw.println(mapRules);
                isMapDelDefined = false;
            }
            bc.close();
            fw.flush();
            fw.close();

            // PrintWriter hides IO errors, so checkError is the only sign that the write failed.
            if (!fw.checkError()) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static void main(String[] args) {
        boolean ruleResult = CPFileUtil.updateConfig("9090", "Proxy /* http://foo.net/*");
        System.out.println("updateConfig() rc=" + ruleResult);
    }

}
