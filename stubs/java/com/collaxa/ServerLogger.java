/*
 * Stand-in for the maker's server logger base class. LoggerImpl only extends it and calls none of
 * its members, so it holds nothing.
 */
package com.collaxa;

public class ServerLogger
{
}
