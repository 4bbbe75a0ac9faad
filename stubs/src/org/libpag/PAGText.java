// Stand-in for libpag (the PAG animation renderer, not served here): draws nothing; play() reports start and end.
package org.libpag;

public class PAGText {
    public String text;
}
