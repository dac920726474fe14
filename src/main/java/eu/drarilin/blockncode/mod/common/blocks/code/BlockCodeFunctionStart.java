/*
 * Declares no members, so all of its behaviour comes from BlockCodeBlank.
 */
package eu.drarilin.blockncode.mod.common.blocks.code;

public class BlockCodeFunctionStart extends BlockCodeBlank
{
}
