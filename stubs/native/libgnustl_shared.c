/* Stand-in for the shared C++ runtime library "gnustl_shared" that NameSolution loads first.
 * The stand-in libraries need no C++ runtime, so this library is empty. */
