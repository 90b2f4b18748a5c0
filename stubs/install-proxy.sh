#!/bin/sh
# Installs the stand-in proxy under /opt/ibm/edge/cp: the config file for the locale "en",
# an empty webadmin password file and the htadm stand-in. Run as root; resets all three.
set -e
root=/opt/ibm/edge/cp
here=$(dirname "$0")
mkdir -p "$root/etc/en" "$root/server_root/protect" "$root/sbin"
cp "$here/ibmproxy.conf" "$root/etc/en/ibmproxy.conf"
: > "$root/server_root/protect/webadmin.passwd"
cp "$here/htadm" "$root/sbin/htadm"
chmod 755 "$root/sbin/htadm"
