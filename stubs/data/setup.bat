#!/usr/bin/env bash
# Stand-in for setup.bat, the installer the program runs (through run_admin.exe) when the portable
# OBS Studio is missing: creates obs-studio/portable_mode.txt and obs-studio/bin/32bit/ beside this
# file, whatever the working directory (they are git-ignored), with an obs32.exe stand-in there.
set -eu

here="$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)"
mkdir -p "$here/obs-studio/bin/32bit"
: > "$here/obs-studio/portable_mode.txt"
cat > "$here/obs-studio/bin/32bit/obs32.exe" <<'OBS'
#!/usr/bin/env bash
# Stand-in for obs32.exe, the portable OBS Studio (a host program, not rebuilt): prints the folder it
# runs in and appends that line to its log under obs-studio/config/obs-studio/logs/, then exits 0.
logs="$(cd "$(dirname "${BASH_SOURCE[0]}")/../.." && pwd)/config/obs-studio/logs"
mkdir -p "$logs"
echo "obs32: started in $PWD" | tee -a "$logs/obs32.txt"
OBS
chmod +x "$here/obs-studio/bin/32bit/obs32.exe"
echo "setup.bat: installed the portable OBS Studio stand-in in $here/obs-studio"
