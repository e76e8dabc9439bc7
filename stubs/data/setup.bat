#!/usr/bin/env bash
# Stand-in for setup.bat, the installer the program runs (through run_admin.exe) when the portable
# OBS Studio is missing: creates obs-studio/portable_mode.txt and obs-studio/bin/32bit/ beside this
# file, whatever the working directory (they are git-ignored).
set -eu

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
mkdir -p "$here/obs-studio/bin/32bit"
: > "$here/obs-studio/portable_mode.txt"
echo "setup.bat: installed the portable OBS Studio stand-in in $here/obs-studio"
