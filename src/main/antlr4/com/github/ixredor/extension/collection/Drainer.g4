grammar Drainer;

predicate
    : expression EOF
    ;

// Earlier alternatives bind tighter: ! before && before ||; both binary operators group from the left.
expression
    : '!' expression                # NotExpression
    | expression '&&' expression    # AndExpression
    | expression '||' expression    # OrExpression
    | '(' expression ')'            # ParenExpression
    | variable                      # VariableExpression
    | wildVariable                  # WildVariableExpression
    ;

variable
    : NAME
    ;

wildVariable
    : WILD_NAME
    ;

NAME
    : NAME_CHAR+
    ;

WILD_NAME
    : (NAME_CHAR | '*')* '*' (NAME_CHAR | '*')*
    ;

fragment NAME_CHAR
    : [\p{L}\p{Nd}_./]
    ;

WS
    : [ \t\r\n]+ -> skip
    ;
