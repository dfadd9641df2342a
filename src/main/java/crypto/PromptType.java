/*
 * Kinds of prompt, from INVALID through HTML.
 */
package crypto;

public enum
    PromptType
{
    INVALID,
    TEXT,
    SINGLE_SELECT,
    MULTI_SELECT,
    OOB,
    HTML;
}
