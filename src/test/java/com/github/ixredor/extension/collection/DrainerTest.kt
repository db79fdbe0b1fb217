/*
 * Tests the Drainer predicate grammar by parsing with the generated lexer and parser, then walking
 * the tree with a small visitor. The visitor evaluates each node to a Boolean and records which
 * visit methods ran, so the tests can check results, short-circuiting, precedence and error
 * reporting.
 */
package com.github.ixredor.extension.collection

import org.antlr.v4.runtime.CharStreams
import org.antlr.v4.runtime.CommonTokenStream
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class DrainerTest {
    private fun parser(predicate: String) = DrainerParser(CommonTokenStream(DrainerLexer(CharStreams.fromString(predicate))))

    /** Evaluates a predicate against a set of names, a wild name matching as a glob. */
    private class Matcher(private val names: Set<String>, private val visited: MutableSet<String>) : DrainerBaseVisitor<Boolean>() {
        // Records the method name only after the result is computed, so a subtree skipped by
        // short-circuiting leaves no trace.
        private fun seen(method: String, result: () -> Boolean) = result().also { visited += method }
        override fun visitPredicate(ctx: DrainerParser.PredicateContext) = seen("predicate") { visit(ctx.expression()) }
        override fun visitAndExpression(ctx: DrainerParser.AndExpressionContext) =
            seen("and") { visit(ctx.expression(0)) && visit(ctx.expression(1)) }
        override fun visitOrExpression(ctx: DrainerParser.OrExpressionContext) =
            seen("or") { visit(ctx.expression(0)) || visit(ctx.expression(1)) }
        override fun visitNotExpression(ctx: DrainerParser.NotExpressionContext) = seen("not") { !visit(ctx.expression()) }
        override fun visitParenExpression(ctx: DrainerParser.ParenExpressionContext) = seen("paren") { visit(ctx.expression()) }
        override fun visitVariableExpression(ctx: DrainerParser.VariableExpressionContext) =
            seen("variableExpression") { visit(ctx.variable()) }
        override fun visitWildVariableExpression(ctx: DrainerParser.WildVariableExpressionContext) =
            seen("wildVariableExpression") { visit(ctx.wildVariable()) }
        override fun visitVariable(ctx: DrainerParser.VariableContext) = seen("variable") { ctx.text in names }
        override fun visitWildVariable(ctx: DrainerParser.WildVariableContext) = seen("wildVariable") {
            // For example, "c*" splits into "c" and "", each piece is escaped, and the pieces are
            // joined with ".*", so the pattern matches "cat" as a whole string.
            val glob = Regex(ctx.text.split("*").joinToString(".*") { Regex.escape(it) })
            names.any { glob.matches(it) }
        }
    }

    @Test
    fun visitorEvaluatesAPredicate() {
        val visited = mutableSetOf<String>()
        // The visited set is shared across calls. The first call stops at "b", because ||
        // short-circuits, and records 6 names. The second call also reaches not,
        // wildVariableExpression and wildVariable, since "c*" matches "cat", bringing the total to
        // 9.
        fun matches(vararg names: String) = Matcher(names.toSet(), visited).visit(parser("a && (b || !c*)").predicate())
        assertTrue(matches("a", "b"))
        assertFalse(matches("a", "cat"))
        assertEquals(9, visited.size, visited.toString())
    }

    @Test
    fun notBindsTighterThanAndAndAndTighterThanOr() {
        // With || at the root and && as its right child, "a || b && c" groups as a || (b && c).
        val or = parser("a || b && c").predicate().expression() as DrainerParser.OrExpressionContext
        assertTrue(or.expression(1) is DrainerParser.AndExpressionContext)
        val and = parser("!a && b").predicate().expression() as DrainerParser.AndExpressionContext
        assertTrue(and.expression(0) is DrainerParser.NotExpressionContext)
    }

    @Test
    fun malformedPredicatesReportSyntaxErrors() {
        for (predicate in listOf("a &&", "(a")) {
            val parser = parser(predicate)
            // The parser recovers from errors and counts them rather than throwing, so the test
            // reads the count after parsing.
            parser.predicate()
            assertTrue(parser.numberOfSyntaxErrors > 0, predicate)
        }
    }
}
