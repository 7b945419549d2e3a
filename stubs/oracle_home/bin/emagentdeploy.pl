#!/usr/bin/perl
# Stand-in for the home's agent deploy script (part of the console's install, a host not rebuilt
# here). Arguments: -m rac <state dir> <host:port> <local host> <sid>. It appends its command line
# to <home>/commands.log and makes the instance's state directory from the home's sysman/config
# files (emd.properties, emoms.properties), with the agent URL's host and port (%AGENT_HOST%,
# %AGENT_PORT%) and the SID (%EM_REPOS_SID%) filled in.
use strict;
use File::Basename;
use File::Path;

my $home = dirname(dirname(__FILE__));
open(my $log, '>>', "$home/commands.log") or die "$home/commands.log: $!";
print $log "emagentdeploy.pl @ARGV\n";
close($log);

splice(@ARGV, 0, 2) if @ARGV && $ARGV[0] eq '-m';
die "usage: emagentdeploy.pl -m rac <state dir> <host:port> <local host> <sid>\n" unless @ARGV == 4;
my ($state, $hostport, $localhost, $sid) = @ARGV;
my ($host, $port) = split(/:/, $hostport, 2);

mkpath("$state/sysman/config");
mkpath("$state/sysman/emd");
mkpath("$state/sysman/log");
foreach my $file ("emd.properties", "emoms.properties") {
    my $src = "$home/sysman/config/$file";
    next unless -f $src;
    open(my $in, '<', $src) or die "$src: $!";
    open(my $out, '>', "$state/sysman/config/$file") or die "$state/sysman/config/$file: $!";
    while (my $line = <$in>) {
        $line =~ s/%AGENT_HOST%/$host/g;
        $line =~ s/%AGENT_PORT%/$port/g;
        $line =~ s/%EM_REPOS_SID%/$sid/g;
        print $out $line;
    }
    close($in);
    close($out);
}
exit 0;
