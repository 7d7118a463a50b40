package gallera;

/**
 * The result that a network opening action records for a reader.
 */
public enum yyyqqq {
    b006E006E006Enn006E,
    bn006En006En006E,
    b006Enn006En006E
}
