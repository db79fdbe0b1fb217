package com.github.ixredor.extension.collection;

import org.antlr.v4.runtime.tree.ParseTreeVisitor;

/**
 * This interface defines a complete generic visitor for a parse tree produced
 * by {@link DrainerParser}.
 *
 * @param <T> The return type of the visit operation. Use {@link Void} for
 * operations with no return type.
 */
public interface DrainerVisitor<T> extends ParseTreeVisitor<T> {
	/**
	 * Visit a parse tree produced by {@link DrainerParser#predicate}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitPredicate(DrainerParser.PredicateContext ctx);
	/**
	 * Visit a parse tree produced by the {@code AndExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitAndExpression(DrainerParser.AndExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code ParenExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitParenExpression(DrainerParser.ParenExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code VariableExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariableExpression(DrainerParser.VariableExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code NotExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitNotExpression(DrainerParser.NotExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code OrExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitOrExpression(DrainerParser.OrExpressionContext ctx);
	/**
	 * Visit a parse tree produced by the {@code WildVariableExpression}
	 * labeled alternative.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWildVariableExpression(DrainerParser.WildVariableExpressionContext ctx);
	/**
	 * Visit a parse tree produced by {@link DrainerParser#variable}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitVariable(DrainerParser.VariableContext ctx);
	/**
	 * Visit a parse tree produced by {@link DrainerParser#wildVariable}.
	 * @param ctx the parse tree
	 * @return the visitor result
	 */
	T visitWildVariable(DrainerParser.WildVariableContext ctx);
}
