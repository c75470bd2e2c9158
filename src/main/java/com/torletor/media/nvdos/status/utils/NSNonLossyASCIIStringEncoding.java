package com.torletor.media.nvdos.status.utils;

/**
 * Non-lossy ASCII text as the backend stores comments: every character outside ASCII becomes a
 * backslash-u escape (four hex digits) of its UTF-16 unit (an emoji takes two) and a backslash is
 * doubled, so decoding gives back exactly the text that was encoded.
 */
public class NSNonLossyASCIIStringEncoding
{
    public static String encodeToNonLossyAscii(String text)
    {
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray())
        {
            if (c == '\\')
                builder.append("\\\\");
            else if (c > 127)
                builder.append(String.format("\\u%04x", (int) c));
            else
                builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Reverses encodeToNonLossyAscii. A backslash not followed by a backslash or by a full
     * backslash-u escape is kept as it is.
     */
    public static String decodeFromNonLossyAscii(String text)
    {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length() && text.charAt(i + 1) == '\\')
            {
                builder.append('\\');
                i++;
            }
            else if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u' && text.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}"))
            {
                builder.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 5;
            }
            else
                builder.append(c);
        }
        return builder.toString();
    }
}
